/*
 * Plain envelope bean for server replies. BaseTask also builds its own local failures with the
 * four-argument constructor, using code 0. Since 0 is never CODE_LOGIN, those failures always
 * reach doFail.
 */
package com.belnorex.haile19.net;

/**
 * The envelope of every server reply:
 * <pre>
 * {"ok": true,  "code": 0,   "tips": "",           "data": {...} | [...] | "text" | 123 | null}
 * {"ok": false, "code": 1,   "tips": "余额不足",    "data": {"coinEnough": 0}}
 * {"ok": false, "code": 401, "tips": "请重新登录",  "data": null}
 * </pre>
 * {@code ok} says whether the call did what was asked. {@code tips} is the text shown to the user
 * (tasks toast it when it is not blank, on success as well as on failure). {@code data} is the
 * payload; tasks read {@code getData().toString()} as JSON text (or as a plain number/text) and
 * parse it into their model, so its shape belongs to each endpoint. {@code code} only matters
 * when {@code ok} is false: {@link #CODE_LOGIN} means the session (userId/token) is no longer
 * valid and the task's {@code doLogin()} signs the user out; any other code is an ordinary
 * failure handled by {@code doFail}.
 */
public class ViewResult {

    /**
     * The session is missing or has expired: sign in again.
     */
    public static final int CODE_LOGIN = 401;

    /**
     * A ViewResult made with the no-argument constructor stays a failure until setOk(true) is
     * called.
     */
    private boolean ok;
    /**
     * BaseTask compares this only against CODE_LOGIN, and only after ok is false.
     */
    private int code;
    private String tips;
    /**
     * Typed as Object with no conversion here. It can be null, both in a server reply and in
     * failures built locally.
     */
    private Object data;

    public ViewResult() {
    }

    public ViewResult(boolean ok, int code, String tips, Object data) {
        this.ok = ok;
        this.code = code;
        this.tips = tips;
        this.data = data;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
