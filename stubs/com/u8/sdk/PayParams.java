// Stand-in for the framework that loads the plug-in: one order, price in whole yuan.
package com.u8.sdk;

public class PayParams {
    private final int price;
    private final String productId, productName, productDesc, extension, orderID;

    public PayParams(int price, String productId, String productName, String productDesc,
            String extension, String orderID) {
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.extension = extension;
        this.orderID = orderID;
    }

    public int getPrice() { return price; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getExtension() { return extension; }
    public String getOrderID() { return orderID; }
}
