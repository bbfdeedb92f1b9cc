package com.g1.dcg.server.license.compatibility.map;

import com.g1.dcg.server.license.compatibility.LicenseCompatibilityException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
	This class is responsible for mapping
	input product and feature name
	to resultant module names, feature names, and
	mode names or just modules only or just
	modes only
	By utilizing information configured in featureMap.xml
*/
public class FeatureMapper extends AbstractMapper {
	private static final String SCHEMA_PATH = "featureMap.xsd";
	private static final String DOCUMENT_PATH = "featureMap.xml";
	private static final String DOCUMENT_NAME = "FeatureMap";
	
	static final String ROOT_ELEMENT = "feature_map";
	
	public static String UNKNOWN_MAPPING = "Unknown mapping";
	public static String INVALID_MODE_MAPPING = "Invalid mode mapping";
	
	private static FeatureMapper instance;
	/**
	 * Holds the CarMapper singleton, so a further construction reassigns it to the same instance.
	 */
	private static CarMapper carMapper;
	
	/**
	 * Fails if CarMapper cannot be built, even though this document has already been validated and
	 * parsed.
	 */
	FeatureMapper() throws Exception {
		super();
		carMapper = CarMapper.getInstance();
	}
	
	public synchronized static FeatureMapper getInstance() throws Exception {
		if (instance == null) instance = new FeatureMapper();
		return instance;
	}

	@Override
	public String getSchemaPath() {
		return SCHEMA_PATH ;
	}

	@Override
	public String getDocumentPath() {
		return DOCUMENT_PATH;
	}
	
	@Override
	public String getDocumentName() {
		return DOCUMENT_NAME;
	}
	
	/**
	 * Returns null, not an empty list, when no source matches. A matched source with no child
	 * elements gives an empty list. Every child element becomes a target in document order, and an
	 * unrecognised element name throws.
	 */
	private List getTargets(String xpathExpression) {
		List<Target> result = null;						
		NodeList sourceElements = getNodes(document,  xpathExpression);		
		if (sourceElements.getLength() > 0) {
			result = new ArrayList<Target>();							
			Node source;
			Element targetElement;
			NodeList targetElements;
			for (int i = 0; i < sourceElements.getLength(); i++) {
				source = sourceElements.item(i);
				targetElements = getNodes(source, "*");
				for (int j = 0; j < targetElements.getLength(); j++) {
					targetElement = (Element) targetElements.item(j);			
					result.add(TargetUnmarshaller.unmarshall(targetElement));							
				}
			}
		}
		return result;		
	}
	
	/**
	 * Maps a feature to a list of targets.
	 * @return A list of targets the input feature maps to, or null if there is no mapping.
	 */
	public List get(String feature) {
		List result = null;
		if (feature != null) {
			// Upper-cased before lookup, so feature attributes in featureMap.xml must be upper
			// case to match.
			feature = feature.toUpperCase();
			String featureLiteral = xpathLiteral(feature);
			// The union matches product_source entries for this feature whatever their product.
			String xpathExpression = "/" + ROOT_ELEMENT + "/feature_source[@feature=" + 
				featureLiteral + "]|/" + ROOT_ELEMENT + "/product_source[@feature=" + 
				featureLiteral + "]";
			result = getTargets(xpathExpression);			
		}
		return result;
	}
	
	/** 
	 * Maps a product and feature name to
	 *	a modulename, feature name and mode that the product's 
	 *	feature name maps to.
	 *@returns List containing feature Target objects, and possibly module Target objects.
	 */
	public List getByProduct(String product, String feature) {
		List result = null;		
		if (feature != null) {
			feature = feature.toUpperCase();
			String xpathExpression = "/" + ROOT_ELEMENT + "/feature_source[@feature=" + 
				xpathLiteral(feature) + "]";
			// Without a product, only feature_source entries count. With one, product_source
			// entries must match both the feature and the upper-cased product.
			if (product != null) {
				product = product.toUpperCase();			
				xpathExpression = xpathExpression + "|/" + ROOT_ELEMENT 
					+ "/product_source[@feature=" + xpathLiteral(feature) + " and @product=" + xpathLiteral(product) + "]";				
			}
			result = getTargets(xpathExpression);		
		}							
		return result;
	}
	
	/**
	* Retrieves feature target using car name, feature name and mode name.
	* @return FeatureTarget whose mode matches the expected mode. Null if the mapping 
	* contains no feature targets; throws if there is no mapping or no target has that mode.
	*/
	public FeatureTarget getByCar(String car, String feature, String expectedMode) {						
		// An unknown or null car gives a null product, so only feature_source entries are
		// searched.
		String product = carMapper.get(car);				
		List targets = getByProduct(product, feature);
		// Throws only when no source matched at all. Sources that matched but hold no targets fall
		// through to the null return below.
		if (targets == null) {
			throw new LicenseCompatibilityException(UNKNOWN_MAPPING + " for feature: " + car + "/" + feature + "/" + expectedMode);
		}						
		boolean hasFeatureTargets = false;
		Iterator iterTargets = targets.iterator();		
		while (iterTargets.hasNext()) {
			Target target = (Target) iterTargets.next();
			if (target instanceof FeatureTarget) {
				hasFeatureTargets = true;
				FeatureTarget featureTarget = (FeatureTarget) target;							
				String actualMode = featureTarget.getMode();
				// The first feature target in document order with an equal mode wins. A missing
				// mode attribute reads as an empty string, and a null expectedMode never matches.
				if (actualMode.equals(expectedMode)) return featureTarget;								
			} 
		}
		
		// Module targets alone give null; feature targets with no matching mode throw.
		if (hasFeatureTargets) {		
			throw new LicenseCompatibilityException(INVALID_MODE_MAPPING + " for feature: " + car + "/" + feature + "/" + expectedMode);
		} else {
			return null;
		}
	}
}
