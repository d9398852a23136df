// Stand-in for a callback of the points wall SDK (com.datouniao.AdPublisher).
package com.datouniao.AdPublisher;

public interface SpendNotifier {
	void GetSpendResponse(String currencyName, float amount);

	void GetSpendResponseFailed(String error);
}
