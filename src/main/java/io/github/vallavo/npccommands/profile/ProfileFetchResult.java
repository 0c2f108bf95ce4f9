/*
 * Outcome states of a profile fetch, including pending and rate-limited cases.
 */
package io.github.vallavo.npccommands.profile;

public enum ProfileFetchResult {

    PENDING,
    SUCCESS,
    FAILED,
    NOT_FOUND,
    TOO_MANY_REQUESTS
}
