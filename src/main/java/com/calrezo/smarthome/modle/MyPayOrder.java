/*
 * Plain holder for one payment order. Strings hold the id, several times and a payment value, and
 * ints hold status, payment type and content codes. The no-argument constructor leaves every
 * String as "" and the ints at 0. The full constructor overwrites all ten fields with whatever it
 * gets, nulls included. No method checks or converts a value, and the times stay strings exactly
 * as set.
 */
package com.calrezo.smarthome.modle;

public class MyPayOrder {

    /**
     * Because of the empty-string defaults, a default-built order returns "" rather than null from
     * its text getters until a setter or the full constructor stores something else.
     */
    private String payId = "";
    private String registrationTime = "";
    private String paymentTime = "";
    private String payTime = "";
    private String endTime = "";
    private String closeTime = "";

    private int status;
    private String payment = "";
    private int paymentType;
    private int paymentContent;

    public MyPayOrder(){}

    /**
     * The arguments run payId, status, the five time strings in field order, then payment,
     * paymentType and paymentContent, so status comes second rather than after the times.
     */
    public MyPayOrder(String payId, int status, String registrationTime, String paymentTime, String payTime, String endTime, String closeTime, String payment, int paymentType, int paymentContent) {
        this.payId = payId;
        this.status = status;
        this.registrationTime = registrationTime;
        this.paymentTime = paymentTime;
        this.payTime = payTime;
        this.endTime = endTime;
        this.closeTime = closeTime;
        this.payment = payment;
        this.paymentType = paymentType;
        this.paymentContent = paymentContent;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getPayId() {
        return this.payId;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getPayment() {
        return this.payment;
    }

    public int getPaymentContent() {
        return this.paymentContent;
    }

    public String getPaymentTime() {
        return this.paymentTime;
    }

    public int getPaymentType() {
        return this.paymentType;
    }

    public String getRegistrationTime() {
        return this.registrationTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentContent(int paymentContent) {
        this.paymentContent = paymentContent;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
