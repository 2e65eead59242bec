/*
 * Defines the login view's success and failure callbacks and the presenter's request method.
 */
package com.dorbebex.login;

import org.json.JSONObject;

public interface ILoginContract
{
	public interface ILoginView
	{
		void loginSuccess();
		void loginFailure(String message);
	}
	
	public interface ILoginPresenter
	{
		void loginApiCall(JSONObject jsonObject);
	}
}
