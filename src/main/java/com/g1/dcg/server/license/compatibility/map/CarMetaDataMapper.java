/*
 * Looks up car metadata elements in a mapping document that the base constructor loads from the
 * class path, validates against its schema and parses once. getInstance lazily builds one shared
 * instance under a class-level lock. getCarMetaData then queries that parsed document by car name.
 */
package com.g1.dcg.server.license.compatibility.map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CarMetaDataMapper extends AbstractMapper {
	private static final String SCHEMA_PATH = "carMetaDataMap.xsd";
	private static final String DOCUMENT_PATH = "carMetaDataMap.xml";
	private static final String DOCUMENT_NAME = "CarMetaDataMap";
	
	static final String ROOT_ELEMENT = "carmetadata_map";
	
	private static CarMetaDataMapper instance;

	private CarMetaDataMapper() throws Exception {
		super();
	}

	public Element getCarMetaData(String carName) {
		String xpathExpression = "/" + ROOT_ELEMENT + "/car_source[@name=" + xpathLiteral(carName) + "]/car";
		NodeList responseList = getNodes(document, xpathExpression);
		// Exactly one match is required, so a missing or duplicated car name throws instead of
		// returning null.
		if (responseList.getLength() != 1) throw new IllegalArgumentException("Invalid number of responses: "	+ responseList.getLength());			
		return (Element) responseList.item(0);
	}
	
	@Override
	public String getDocumentPath() {
		return DOCUMENT_PATH;
	}
	
	@Override
	public String getSchemaPath() {
		return SCHEMA_PATH;
	}
	
	@Override
	public String getDocumentName() {
		return DOCUMENT_NAME;
	}
	
	public synchronized static CarMetaDataMapper getInstance() throws Exception {
		if (instance == null) instance = new CarMetaDataMapper();
		return instance;
	}
}
