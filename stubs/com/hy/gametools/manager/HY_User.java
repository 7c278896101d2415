// Stand-in for the channel SDK: a signed-in user.
package com.hy.gametools.manager;

public class HY_User {
    private final String userId, channelUserId, channelUserName, token;

    public HY_User(String userId, String channelUserId, String channelUserName, String token) {
        this.userId = userId;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.token = token;
    }

    public String getUserId() { return userId; }
    public String getChannelUserId() { return channelUserId; }
    public String getChannelUserName() { return channelUserName; }
    public String getToken() { return token; }
}
