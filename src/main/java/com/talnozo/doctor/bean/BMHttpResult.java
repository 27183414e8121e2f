/*
 * Generic over the payload type T; isSuccess reduces the outcome to one comparison, and the
 * setters let a result be built in code as well as parsed.
 */
package com.talnozo.doctor.bean;

/**
 * 后台接口统一返回的外层结构：{"code":200,"msg":"...","data":...}。
 * code 为 200 表示成功，data 为接口数据；失败时 msg 为后台给出的提示。
 */
public class BMHttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only exactly 200 counts; a body without code leaves the int at 0, so isSuccess returns
     * false, as it does for 201.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        // Appends data through its own toString, so a null msg or data prints as null.
        return "BMHttpResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
