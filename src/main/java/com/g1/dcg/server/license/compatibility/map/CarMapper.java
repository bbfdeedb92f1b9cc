package com.g1.dcg.server.license.compatibility.map;

import org.w3c.dom.Element;

/**
	This class is responsible for mapping
	input car name to resultant product name 
	by using information configured in carMap.xml
*/
public class CarMapper extends AbstractMapper {
	private static final String SCHEMA_PATH = "carMap.xsd";
	private static final String DOCUMENT_PATH = "carMap.xml";
	private static final String DOCUMENT_NAME = "CarMap";
	
	static final String ROOT_ELEMENT = "car_map";
	
	private static CarMapper instance;

	private CarMapper() throws Exception {
		super();
	}
	
	/**
	 * Builds one shared instance on first use. Synchronized, so concurrent first calls parse the
	 * document once; a failed build leaves it null and the next call retries.
	 */
	public synchronized static CarMapper getInstance() throws Exception {
		if (instance == null) instance = new CarMapper();
		return instance;
	}

	@Override
	public String getSchemaPath() {
		return SCHEMA_PATH;
	}

	@Override
	public String getDocumentPath() {
		return DOCUMENT_PATH;
	}
	
	@Override
	public String getDocumentName() {
		return DOCUMENT_NAME;
	}

	/** Retrieves the car name's resultant product. */
	public String get(String car) {
		Element targetElement = null;
		if (car != null) {
			// Only the first match counts, so a duplicated car entry resolves to the earliest in
			// document order. An unknown car gives null.
			String xpathExpression = "/" + ROOT_ELEMENT + "/source[@car=" + xpathLiteral(car) + "]/target";
			targetElement =  (Element) getFirstNode(document, xpathExpression);
		}
		return targetElement == null ? null : targetElement.getAttribute("product");
	}
}
