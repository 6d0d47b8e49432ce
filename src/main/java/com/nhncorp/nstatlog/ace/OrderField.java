/*
 * Mutable value for one purchased item, filled through chained with* calls and turned into a JSON
 * object by AceClient.orderToJson. Unset count and price stay 0, and unset strings stay null.
 */
package com.nhncorp.nstatlog.ace;

public class OrderField {
    private String orderId;
	private String productId;
	private String productName;
	private int cnt;
	/**
	 * Written into JSON as a quoted decimal string, as is the count.
	 */
	private long price;
    public int getCount() {
        return cnt;
    }
    public String getOrderId() {
        return orderId;
    }
    public long getPrice() {
        return price;
    }
    public String getProductId() {
        return productId;
    }
    public String getProductName() {
        return productName;
    }

    public OrderField withCount(int count) {
        this.cnt = count;
        return this;
    }

    public OrderField withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderField withPrice(long price) {
        this.price = price;
        return this;
    }

    public OrderField withProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public OrderField withProductName(String productName) {
        this.productName = productName;
        return this;
    }
}
