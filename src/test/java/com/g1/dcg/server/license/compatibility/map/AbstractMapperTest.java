/*
 * Checks that an AbstractMapper subclass validates its document against its schema while it is
 * being constructed, so a document that breaks its schema makes the constructor throw
 * SAXException.
 */
package com.g1.dcg.server.license.compatibility.map;

import org.junit.Test;
import org.xml.sax.SAXException;

public class AbstractMapperTest {

	/** Reads invalidCarMap.xml, whose source lacks the car attribute that carMap.xsd requires. */
	static class InvalidCarMapper extends AbstractMapper {
		InvalidCarMapper() throws Exception {
			super();
		}

		@Override
		public String getDocumentPath() {
			return "invalidCarMap.xml";
		}

		@Override
		public String getSchemaPath() {
			return "carMap.xsd";
		}

		@Override
		public String getDocumentName() {
			return "InvalidCarMap";
		}
	}

	@Test(expected = SAXException.class)
	public void aDocumentThatBreaksItsSchemaBuildsNoMapper() throws Exception {
		// No instance is kept, because construction alone must fail.
		new InvalidCarMapper();
	}
}
