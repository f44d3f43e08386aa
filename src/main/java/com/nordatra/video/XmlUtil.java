/*
 * Builds a raw HTTP POST request around an XML body and turns XML replies read from a stream into
 * JSON text. Both converters read the whole stream, decode it as UTF-8, drop everything before the
 * first "<juan" marker and walk the rest with an XmlPullParser. The one-argument converter copies
 * the attributes of every element under the root into a JSONObject, grouping repeated known tags
 * into arrays. The two-argument converter writes JSON text from one element's attributes and then
 * stops.
 */
package com.nordatra.video;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {

	/**
	 * Any bytes before the first occurrence of this marker are discarded, so text ahead of the XML
	 * never reaches the parser.
	 */
	private static final String START_HEAD = "<juan";
	/**
	 * Tags whose elements xmlTojson(InputStream) gathers into an array under the same key, matched
	 * ignoring case.
	 */
	private static final String screen = "screen";
	private static final String color = "color";
	private static final String encode = "encode";
	private static final String encodesub = "encodesub";
	private static final String record = "record";
	private static final String detection = "detection";
	private static final String ptz = "ptz";// 云台属性
	private static final String sensor = "sensor";// 探头状态
	private static final int BUFFER_SIZE = 1024;

	public XmlUtil() {
	}

	/**
	 * Content-Length counts the bytes of xml in the platform default charset, the same one the
	 * final getBytes() uses, so header and body agree; a body of 12 ASCII characters gives
	 * Content-Length: 12, while a non-ASCII character counts as several bytes under UTF-8.
	 */
	public static byte[] xmlParserhttp(String xml) {
		String sendstring = "POST /cgi-bin/gw.cgi HTTP/1.1\r\nConnection: close\r\nContent-Length: "
				+ xml.getBytes().length
				+ "\r\nHost:203.0.113.10:8088\r\n\r\n" + xml;
		Log.d("xumUtil", sendstring);
		return sendstring.getBytes();
	}

	/**
	 * Returns "{}" when the stream is empty or holds no marker, and a partial object when parsing
	 * fails midway, since read, parser and JSON errors are only printed.
	 */
	public static String xmlTojson(InputStream is)
			throws UnsupportedEncodingException {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int size;
		try {
			// Reads to end of stream, so this blocks until the sender closes its side.
			while ((size = is.read(buffer, 0, buffer.length)) != -1) {
				bos.write(buffer, 0, size);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Decoding only after all chunks are joined keeps a multi-byte character that was split
		// across two 1024-byte reads intact.
		String xmlContent = new String(bos.toByteArray(), "UTF-8");

		JSONObject obj = new JSONObject();
		JSONArray colorArray;
		JSONArray encodeArray;
		JSONArray encodesubArray;
		JSONArray recordArray;
		JSONArray detectionArray;
		JSONArray ptzArray;
		JSONArray sensorArray;
		JSONArray screenArray;
		colorArray = new JSONArray();
		encodeArray = new JSONArray();
		encodesubArray = new JSONArray();
		recordArray = new JSONArray();
		detectionArray = new JSONArray();
		ptzArray = new JSONArray();
		sensorArray = new JSONArray();
		screenArray = new JSONArray();

		int head_start_index = xmlContent.indexOf(START_HEAD);
		if (head_start_index != -1) {
			String xmlStr = "";
			xmlStr = (String) xmlContent.subSequence(head_start_index,
					xmlContent.length());
			Log.d("XMLTOJSON", "" + xmlStr);

			InputStream tInputStringStream = null;
			tInputStringStream = new ByteArrayInputStream(xmlStr.getBytes(
					"UTF-8"));
			XmlPullParserFactory pullFactory;
			try {
				pullFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = pullFactory.newPullParser();
				parser.setInput(tInputStringStream, "UTF-8");
				int isContent = parser.getEventType();
				while (isContent != XmlPullParser.END_DOCUMENT) {
					// the event is advanced first and the new event is handled
					isContent = parser.next();
					switch (isContent) {
					case XmlPullParser.START_DOCUMENT:
						String fileName = "xml";
						Log.d(fileName, "xml parser start");

						break;
					case XmlPullParser.END_DOCUMENT:
						Log.d("xml", "xml to json over");
						break;
					// Only attributes are converted: text content is never read and nesting is
					// flattened, so a child element lands at the top level of obj beside its
					// parent, while the root's own attributes are skipped.
					case XmlPullParser.START_TAG:
						if (!parser.getName().equalsIgnoreCase("juan")) {
							if (parser.getName().equalsIgnoreCase(color)) {
								int count = parser.getAttributeCount();
								JSONObject tag = new JSONObject();
								// Each attribute becomes a string property; for example <color
								// bright="50" hue="3"/> adds {"bright":"50","hue":"3"} to the
								// color array.
								for (int j = 0; j < count; j++) {
									tag.put(parser.getAttributeName(j),
											parser.getAttributeValue(j));
								}
								colorArray.put(tag);
								obj.put(color, colorArray);
							} else if (!parser.getName().equalsIgnoreCase(
									encode)) {
								// Reached only for tags other than color and encode; encode
								// elements go to the final else of the outer check.
								if (parser.getName().equalsIgnoreCase(
										encodesub)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									encodesubArray.put(tag);
									obj.put(encodesub, encodesubArray);

								} else if (parser.getName()
										.equalsIgnoreCase(record)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									recordArray.put(tag);
									obj.put(record, recordArray);

								} else if (parser.getName()
										.equalsIgnoreCase(detection)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									detectionArray.put(tag);
									obj.put(detection, detectionArray);
								} else if (parser.getName()
										.equalsIgnoreCase(ptz)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();

									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									ptzArray.put(tag);
									obj.put(ptz, ptzArray);
								} else if (parser.getName().equalsIgnoreCase(
										sensor)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									sensorArray.put(tag);
									obj.put(sensor, sensorArray);

								} else if (parser.getName().equalsIgnoreCase(
										screen)) {
									int count = parser.getAttributeCount();
									JSONObject tag = new JSONObject();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									screenArray.put(tag);
									obj.put(screen, screenArray);
								} else {
									JSONObject tag = new JSONObject();

									int count = parser.getAttributeCount();
									for (int j = 0; j < count; j++) {
										tag.put(parser
												.getAttributeName(j),
												parser.getAttributeValue(j));
									}
									// Any other tag maps to one object under its name as written,
									// so a later element with the same name replaces the earlier
									// one: two <net> elements leave only the second's attributes.
									obj.put(parser.getName(), tag);
								}
							} else {
								int count = parser.getAttributeCount();
								JSONObject tag = new JSONObject();
								for (int j = 0; j < count; j++) {
									tag.put(parser.getAttributeName(j),
											parser.getAttributeValue(j));
								}
								encodeArray.put(tag);
								obj.put(encode, encodeArray);

							}
						}
						break;
					case XmlPullParser.END_TAG:

						break;
					}
				}
			} catch (XmlPullParserException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.d("XMLTOJSON", obj.toString());
		}
		return obj.toString();
	}

	/**
	 * Same reading and marker stripping, but the JSON is assembled as text from the first data
	 * element only: <juan><envload><ptz speed="5" mode="1"/></envload></juan> gives
	 * {"ptz":{"speed":"5","mode":"1"}}. Returns an empty string, not "{}", when no marker is
	 * found.
	 */
	public static String xmlTojson(InputStream is, int id)
			throws UnsupportedEncodingException {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int size;
		try {
			while ((size = is.read(buffer, 0, buffer.length)) != -1) {
				bos.write(buffer, 0, size);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		String xmlContent = new String(bos.toByteArray(), "UTF-8");

		int head_start_index = xmlContent.indexOf(START_HEAD);
		StringBuffer wang = new StringBuffer();

		if (head_start_index != -1) {
			String xmlStr = "";
			xmlStr = (String) xmlContent.subSequence(head_start_index,
					xmlContent.length());
			Log.d("XMLTOJSON", "" + xmlStr);

			InputStream tInputStringStream = null;
			tInputStringStream = new ByteArrayInputStream(xmlStr.getBytes(
					"UTF-8"));
			XmlPullParserFactory pullFactory;
			try {
				pullFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = pullFactory.newPullParser();
				parser.setInput(tInputStringStream, "UTF-8");
				int isContent = parser.getEventType();
				boolean isFinish = false;
				while (isContent != XmlPullParser.END_DOCUMENT) {
					try {
						Log.d("xml", "xml parser start");
						// Unlike the one-argument form, the current event is handled before
						// advancing, so the initial START_DOCUMENT writes the opening brace.
						switch (isContent) {
						case XmlPullParser.START_DOCUMENT:
							String fileName = "xml";
							Log.d(fileName, "xml parser start");
							wang.append("{");

							break;
						case XmlPullParser.START_TAG:
							isFinish = false;
							// Matched case-sensitively. From the root the parser moves to its
							// first child start tag, and past an envload wrapper to that wrapper's
							// first child, so the element written below is the first data element.
							if (parser.getName().equals("juan")) {
								fileName = "xml";
								Log.d(fileName, "we find this juan ");

								// nextTag throws XmlPullParserException on non-whitespace text,
								// ending the conversion with only "{" written.
								isContent = parser.nextTag();
								while (isContent != XmlPullParser.START_TAG) {
									isContent = parser.next();
								}

								if (parser.getName().equals("envload")) {
									isContent = parser.nextTag();
									while (isContent != XmlPullParser.START_TAG) {
										isContent = parser.next();
									}
								}
							}

							fileName = "isContent";
							Log.d(fileName, "isContent:" + parser.getName());

							wang.append("\"" + parser.getName() + "\":{");
							int count = parser.getAttributeCount();
							fileName = "count";
							Log.d(fileName, "count:" + count);
							// All attributes but the last get a trailing comma; the last is
							// written after the loop with the "}}" that closes both the element
							// object and the outer object, so the element needs at least one
							// attribute.
							for (int j = 0; j < count - 1; j++) {
								wang.append("\"" + parser.getAttributeName(j)
										+ "\":\"" + parser.getAttributeValue(j)
										+ "\",");

							}
							wang.append("\""
									+ parser.getAttributeName(count - 1)
									+ "\":\""
									+ parser.getAttributeValue(count - 1)
									+ "\"}}");

							isFinish = true;
							break;
						case XmlPullParser.END_TAG:

							break;
						}

						isContent = parser.next();
						// The loop ends after the first element is written, so later siblings are
						// never read.
						if (isFinish)
							break;

					} catch (NumberFormatException e) {
						e.printStackTrace();
						break;
					}
				}
			} catch (XmlPullParserException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			Log.d("XMLTOJSON", wang.toString());
		}
		return wang.toString();
	}

}
