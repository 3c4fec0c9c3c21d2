// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the role that the game reports.
package com.quicksdk.entity;

public class GameRoleInfo extends Fields {
	public void setServerID(String serverID) {
		put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		put("serverName", serverName);
	}

	public void setGameRoleName(String gameRoleName) {
		put("gameRoleName", gameRoleName);
	}

	public void setGameRoleID(String gameRoleID) {
		put("gameRoleID", gameRoleID);
	}

	public void setGameBalance(String gameBalance) {
		put("gameBalance", gameBalance);
	}

	public void setGameRolePower(String gameRolePower) {
		put("gameRolePower", gameRolePower);
	}

	public void setVipLevel(String vipLevel) {
		put("vipLevel", vipLevel);
	}

	public void setGameUserLevel(String gameUserLevel) {
		put("gameUserLevel", gameUserLevel);
	}

	public void setRoleCreateTime(String roleCreateTime) {
		put("roleCreateTime", roleCreateTime);
	}

	public void setPartyName(String partyName) {
		put("partyName", partyName);
	}

	public void setPartyId(String partyId) {
		put("partyId", partyId);
	}

	public void setGameRoleGender(String gameRoleGender) {
		put("gameRoleGender", gameRoleGender);
	}

	public void setPartyRoleId(String partyRoleId) {
		put("partyRoleId", partyRoleId);
	}

	public void setPartyRoleName(String partyRoleName) {
		put("partyRoleName", partyRoleName);
	}

	public void setProfessionId(String professionId) {
		put("professionId", professionId);
	}

	public void setProfession(String profession) {
		put("profession", profession);
	}

	public void setFriendlist(String friendlist) {
		put("friendlist", friendlist);
	}
}
