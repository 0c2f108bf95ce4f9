package io.github.vallavo.npccommands.npc;

import com.mojang.authlib.properties.Property;

/**
 * Npc types that can also take a skin property, on top of the normal npc contract.
 */
public interface ISkinnableNpc extends INpc {

    // Functionality for skinning an npc.
    void setSkin(Property skin);

}
