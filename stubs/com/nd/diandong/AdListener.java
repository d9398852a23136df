// Stand-in for an ad network SDK's listener (com.nd.diandong), which no registry serves.
package com.nd.diandong;

public interface AdListener {
	void receiveSucceed();

	void receiveFailed();
}
