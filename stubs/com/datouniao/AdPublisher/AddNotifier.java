// Stand-in for a callback of the points wall SDK (com.datouniao.AdPublisher).
package com.datouniao.AdPublisher;

public interface AddNotifier {
	void GetAddResponse(String currencyName, float amount);

	void GetAddResponseFailed(String error);
}
