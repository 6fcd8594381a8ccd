/*
 * Base for request classes. The constructor stores the context and result callback for subclasses
 * and fetches the API and textbook-selection services from the RetrofitManager singleton. Each
 * subclass must implement onRequestSuccess to handle a parsed JSON response tagged with its task
 * ID.
 */
package com.fenvonix.student.network;

import com.fenvonix.teacher.network.ApiService;
import com.fenvonix.teacher.network.RetrofitManager;
import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public abstract class BaseRequestApi {
    protected INetResult mResult;
    protected Context mContext;

    public ApiService apiService;
    public TextbookSelectionService selectionService;


    public BaseRequestApi(Context context, INetResult iNetResult) {
        mContext = context;
        mResult = iNetResult;
        apiService = RetrofitManager.getInstance().getApi();
        selectionService = RetrofitManager.getInstance().getSelection();
    }

    public abstract void onRequestSuccess(JsonNode response, int taskId) throws IOException;

}
