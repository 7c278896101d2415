// Stand-in for the framework that loads the plug-in: the role data the game reports.
package com.u8.sdk;

public class UserExtraData {
    private final int dataType, serverID, moneyNum;
    private final String roleID, roleName, roleLevel, serverName;

    public UserExtraData(int dataType, String roleID, String roleName, String roleLevel,
            int serverID, String serverName, int moneyNum) {
        this.dataType = dataType;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverID = serverID;
        this.serverName = serverName;
        this.moneyNum = moneyNum;
    }

    public int getDataType() { return dataType; }
    public String getRoleID() { return roleID; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public int getServerID() { return serverID; }
    public String getServerName() { return serverName; }
    public int getMoneyNum() { return moneyNum; }
}
