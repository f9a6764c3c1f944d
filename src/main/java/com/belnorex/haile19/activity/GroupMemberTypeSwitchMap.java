/*
 * Maps each GroupMemberType ordinal to a case number so a switch can branch on it: CREATOR gives
 * 1, ADMIN gives 2, and every other slot stays 0.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.enums.GroupMemberType;

class GroupMemberTypeSwitchMap {

	static final int[] $SwitchMap$com$belnorex$haile19$enums$GroupMemberType = new int[GroupMemberType.values().length];

	static {
		// Catching NoSuchFieldError means a constant missing at runtime leaves its slot at 0
		// instead of failing class initialisation.
		try {
			$SwitchMap$com$belnorex$haile19$enums$GroupMemberType[GroupMemberType.CREATOR.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		} // ignore

		try {
			$SwitchMap$com$belnorex$haile19$enums$GroupMemberType[GroupMemberType.ADMIN.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		} // ignore
	}
}
