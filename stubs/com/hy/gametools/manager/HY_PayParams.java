// Stand-in for the channel SDK: one payment request; amount in fen.
package com.hy.gametools.manager;

public class HY_PayParams {
    private int amount, exchange;
    private String productId, productName, body, callBackUrl, gameOrderId, appExtInfo;

    public void setAmount(int amount) { this.amount = amount; }
    public void setExchange(int exchange) { this.exchange = exchange; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setBody(String body) { this.body = body; }
    public void setCallBackUrl(String callBackUrl) { this.callBackUrl = callBackUrl; }
    public void setGameOrderId(String gameOrderId) { this.gameOrderId = gameOrderId; }
    public void setAppExtInfo(String appExtInfo) { this.appExtInfo = appExtInfo; }

    @Override
    public String toString() {
        return "amount=" + amount + " exchange=" + exchange + " productId=" + productId
                + " productName=" + productName + " body=" + body + " callBackUrl=" + callBackUrl
                + " gameOrderId=" + gameOrderId + " appExtInfo=" + appExtInfo;
    }
}
