package com.g1.dcg.server.license.compatibility.map;

import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** This class is used by some of the mapping classes used in compatibility mode translation/mapping */
public abstract class AbstractMapper {
	protected Document document;
	
	/**
	 * The subclass getters run during super construction, before subclass instance fields are set,
	 * so they must return constants.
	 */
	AbstractMapper() throws Exception {
		InputStream inputStream = null;
		try {
			// getClass() is the runtime subclass, so these relative resource names resolve against
			// the subclass's package.
			inputStream = getClass().getResourceAsStream(getDocumentPath());
			SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			URL schemaURL = getClass().getResource(getSchemaPath()); 
			Schema schema = factory.newSchema(schemaURL);
			Validator validator = schema.newValidator();
			// Validation reads its own freshly opened stream, because validating consumes it. A
			// schema failure throws here, so no mapper is built from an invalid document.
			validator.validate(new StreamSource(getClass().getResourceAsStream(getDocumentPath())));
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = domFactory.newDocumentBuilder();
			document = documentBuilder.parse(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}
	
	/** Subclass must have a valid path for "documentPath" */
	public abstract String getDocumentPath();
	
	/** Subclass must have a valid path for "schemaPath" */
	public abstract String getSchemaPath();
	
	/** Name of the mapping document */
	public abstract String getDocumentName();
	
	NodeList getNodes(Node node, String xpath) {
		try {
			// XPath objects are not thread-safe, so each call creates its own rather than sharing
			// one across lookups on the shared document.
			XPath xPath =  XPathFactory.newInstance().newXPath();
			return (NodeList) xPath.compile(xpath).evaluate(node, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			// this is a programmer error otherwise, not a runtime data thing
			throw new IllegalArgumentException(e);
		}
	}
	
	/** 
	 * xpath re asserts that there is only one node. This usually mean that 
	 * you beleive/assume that the document is not broken, it has an xsd file for 
	 * rigorous validation (it is valid), and that you are actually traversing it 
	 * correctly.
	 * */
	Node getNode(Node node, String xpath) {
		Node result = null;
		
		NodeList responseList = getNodes(node, xpath);
		// Exactly one match is required; zero or several matches throw rather than returning null
		// or the first.
		if (responseList.getLength() == 1) {
			result = responseList.item(0);
		} else {
			throw new IllegalArgumentException("Invalid number of responses: " + responseList.getLength());
		}
		
		return result;
	}
	
	/** 
	 * NO Xpath re assertions (unlike getNode). This is part of a valid life-cycle of interrogating 
	 * a document where no node/element or attribute of that node/element is a valid point of traversal.
	 * 
	 * This happens when you have to do processing on a try and fail basis, or when you are 
	 * extracting information that you dont expect to exist only once.
	 * 
	 * This is known to happen when you need to traverse a document for which there is NO xsd and 
	 * therefore there is no way of knowing a-priori the structure and usable complete xpath of any
	 * element or attribute 
	 *
	 * If you have a document with a schema that you know is going to completely validate, you 
	 * should not use getFirstNode ever (see getNode)
	 */
	Node getFirstNode(Node node, String xpath) {
		Node result = null;
		
		NodeList responseList = getNodes(node, xpath);
		// No match yields null here instead of throwing, and extra matches are ignored.
		if (responseList.getLength() == 0) {
			result = null;
		} else {
			result = responseList.item(0);						
		}
		
		return result;
	}
	
	/** Quotes a value as an XPath 1.0 string literal, so quotes in it cannot alter the expression. */
	static String xpathLiteral(String value) {
		// A null value becomes the text "null" and so matches only that literal attribute value.
		String text = String.valueOf(value);
		// Example: O'Brien has no double quote, so it is wrapped as "O'Brien". A value like a'b"c
		// becomes concat('a',"'",'b"c').
		if (text.indexOf('\'') < 0) return "'" + text + "'";
		if (text.indexOf('"') < 0) return "\"" + text + "\"";
		return "concat('" + text.replace("'", "',\"'\",'") + "')";
	}
}
