/*
 * Static DOM helpers: getDocument fetches and parses a URL in one blocking call, and getValue
 * reads one child tag's text from a parsed element.
 */
package com.lanravo.xml;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads XML documents from the network.
 */
public class XmlParser {

	/**
	 * Fetches and parses the document at url; any failure throws.
	 */
	public static Document getDocument(String url) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
	}

	/**
	 * Text of the element's first child of that tag.
	 */
	public static String getValue(Element element, String tag) {
		// item(0) is null when no such tag exists, so a missing tag throws NullPointerException.
		return element.getElementsByTagName(tag).item(0).getTextContent();
	}
}
