package com.calrezo.hwnbiot.modle;

/**
 * The question HmHttpManage.getOtaVersion posts to the NB-IoT cloud, turned into JSON as it
 * stands. Nothing in the app builds one yet, so it holds no fields.
 */
public class HmOTAVersion {
}
