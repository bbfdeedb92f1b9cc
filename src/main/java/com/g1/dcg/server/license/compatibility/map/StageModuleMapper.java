/*
 * Resolves a stage name to its module name by querying a schema-validated mapping document that
 * the base constructor loads once. getInstance creates the single shared instance on its first
 * call. getModule reads the module attribute of the matching stage element.
 */
package com.g1.dcg.server.license.compatibility.map;

import org.w3c.dom.Node;

/**
	This class is responsible for mapping
	input stage to resultant module name
	by using information configured in stageModuleMap.xml
*/
public class StageModuleMapper extends AbstractMapper {
	private static final String SCHEMA_PATH = "stageModuleMap.xsd";
	private static final String DOCUMENT_PATH = "stageModuleMap.xml";
	private static final String DOCUMENT_NAME = "StageModuleMap";
	
	static final String ROOT_ELEMENT = "stage_module_map";
	
	private static StageModuleMapper instance;

	private StageModuleMapper() throws Exception {
		super();
	}
	
	public String getModule(String stageName) {
		String xpathExpression = "/" + ROOT_ELEMENT + "/stage[@name=" + xpathLiteral(stageName) + "]/@module";
		// getNode demands exactly one match, so an unknown or repeated stage name throws
		// IllegalArgumentException.
		Node node =  getNode(document, xpathExpression);
		return node == null ? null : node.getTextContent();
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
	
	public synchronized static StageModuleMapper getInstance() throws Exception {
		if (instance == null) instance = new StageModuleMapper();
		return instance;
	}
}
