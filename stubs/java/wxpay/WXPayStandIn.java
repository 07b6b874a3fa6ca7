// stand-in for WeChat pay; always unpaid
package wxpay;

public class WXPayStandIn {

    // 支付订单, answers whether it was paid
    public static boolean pay(String json, int payType, double sum) {
        return false;
    }
}
