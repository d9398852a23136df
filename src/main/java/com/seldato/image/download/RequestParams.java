package com.seldato.image.download;

import org.apache.http.util.EncodingUtils;

public class RequestParams {

	private String params=null;

	public RequestParams(String _params) {
		this.params=_params;
	}

	/**
	 * 添加参数，格式为 name=value&
	 */
	public void addParam(String name, String value) {
		// Every pair ends with "&", so after addParam("a","1") and addParam("b","2") on null the
		// text is "a=1&b=2&"; names and values are not URL-encoded.
		String temp=name+"="+value+"&";
		if(this.params!=null){
			this.params+=temp;
		}else{
			this.params=temp;
		}
	}

	public byte[] toBytes(){
		// A holder with no parameters gives null, not an empty array.
		return this.params!=null? EncodingUtils.getBytes(params, "utf-8"):null;
	}
}
