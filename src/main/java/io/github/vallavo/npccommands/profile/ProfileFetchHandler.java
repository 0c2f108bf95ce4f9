/*
 * Single-method callback that receives a ProfileRequest to act on.
 */
package io.github.vallavo.npccommands.profile;

public interface ProfileFetchHandler {

    void onResult(ProfileRequest profileRequest);
}
