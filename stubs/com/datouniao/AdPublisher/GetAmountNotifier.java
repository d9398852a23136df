// Stand-in for a callback of the points wall SDK (com.datouniao.AdPublisher).
package com.datouniao.AdPublisher;

public interface GetAmountNotifier {
	void GetAmountResponse(String currencyName, float amount);

	void GetAmountResponseFailed(String error);
}
