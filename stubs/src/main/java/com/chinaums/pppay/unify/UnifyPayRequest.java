// Stand-in for chinaums UnifyPay's UnifyPayRequest (com.chinaums.pppay.unify): one payment request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
