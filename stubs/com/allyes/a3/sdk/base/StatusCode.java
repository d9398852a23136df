// Stand-in for an ad network SDK's result codes (com.allyes.a3.sdk), which no registry serves.
package com.allyes.a3.sdk.base;

public enum StatusCode {
	SUCCESS
}
