/*
 * Supported server versions, numbered in ascending order; match upper-cases its input and finds
 * the constant by name.
 */
package io.github.vallavo.npccommands;

public enum NmsVersion {
	
	V1_8_R3(0),
	V1_9_R1(1),
	V1_9_R2(2),
	V1_10_R1(3);
	
	private int num;
	
	private NmsVersion(int num) {
		this.num = num;
	}
	
	public int getNum() {
		return num;
	}
	
	public static NmsVersion match(String input) {
		return NmsVersion.valueOf(input.toUpperCase());
	}
	
}
