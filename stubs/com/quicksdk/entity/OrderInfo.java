// Stand-in for QuickSDK, the channel sign-in and billing service, which is not part of this build:
// the order that the game asks to be paid.
package com.quicksdk.entity;

public class OrderInfo extends Fields {
	public void setCpOrderID(String cpOrderID) {
		put("cpOrderID", cpOrderID);
	}

	public void setGoodsName(String goodsName) {
		put("goodsName", goodsName);
	}

	public void setCount(int count) {
		put("count", count);
	}

	public void setAmount(double amount) {
		put("amount", amount);
	}

	public void setGoodsID(String goodsID) {
		put("goodsID", goodsID);
	}

	public void setGoodsDesc(String goodsDesc) {
		put("goodsDesc", goodsDesc);
	}

	public void setPrice(double price) {
		put("price", price);
	}

	public void setExtrasParams(String extrasParams) {
		put("extrasParams", extrasParams);
	}

	public String getCpOrderID() {
		return (String) get("cpOrderID");
	}
}
