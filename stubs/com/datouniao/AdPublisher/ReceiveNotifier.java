// Stand-in for a callback of the points wall SDK (com.datouniao.AdPublisher): points earned from
// an offer.
package com.datouniao.AdPublisher;

public interface ReceiveNotifier {
	void GetReceiveResponse(String currencyName, float receiveAmount, float totalAmount,
			String serverOrderID);
}
