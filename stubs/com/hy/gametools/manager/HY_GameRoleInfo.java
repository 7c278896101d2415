// Stand-in for the channel SDK: the role data a game reports.
package com.hy.gametools.manager;

public class HY_GameRoleInfo {
    private String roleId, roleName, roleLevel, zoneId, zoneName, vip, partyName;
    private int balance;
    private Integer typeId;

    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleId() { return roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setBalance(int balance) { this.balance = balance; }
    public void setVip(String vip) { this.vip = vip; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public void setTypeId(int typeId) { this.typeId = typeId; }

    @Override
    public String toString() {
        return "roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " zoneId=" + zoneId + " zoneName=" + zoneName + " balance=" + balance
                + " vip=" + vip + " partyName=" + partyName + " typeId=" + typeId;
    }
}
