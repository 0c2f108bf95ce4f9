/*
 * NpcType.match accepts the enum name in any case with or without underscores but not with a
 * space, and gives null for null; NpcData.match takes the underscore-free display name, so
 * "HORSE_WHITE" fails.
 */
package io.github.vallavo.npccommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;

import org.junit.jupiter.api.Test;

class MatchTest {

	@Test
	void typesMatchTheirNameWithOrWithoutUnderscoresAndDataTheirDisplayName() {
		assertEquals(NpcType.ZOMBIE_PIGMAN, NpcType.match("zombie_pigman"));
		assertEquals(NpcType.ZOMBIE_PIGMAN, NpcType.match("ZombiePigman"));
		assertNull(NpcType.match("zombie pigman"));
		assertNull(NpcType.match(null));
		assertEquals(NpcData.HORSE_WHITE, NpcData.match("horsewhite"));
		assertEquals(NpcData.LIGHT_BLUE, NpcData.match("LIGHTBLUE"));
		assertNull(NpcData.match("HORSE_WHITE"));
	}
}
