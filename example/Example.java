/*
 * Wires two empty converters into a LicenseConverterRegistrar through one shared
 * LicenseKeyConverterUtil, starts it, and prints whether the util now answers each type name. It
 * then queries each mapper singleton with the car Falcon and the feature address, printing the
 * car's product, the car element's attributes, the feature targets and a stage's module. The last
 * lookup uses a stage name that has no mapping, to show that getModule throws
 * IllegalArgumentException for it. The describe helper turns a mixed list of targets into one
 * printable line.
 */
import com.g1.dcg.server.license.compatibility.LicenseConverterRegistrar;
import com.g1.dcg.server.license.compatibility.map.CarMapper;
import com.g1.dcg.server.license.compatibility.map.CarMetaDataMapper;
import com.g1.dcg.server.license.compatibility.map.FeatureMapper;
import com.g1.dcg.server.license.compatibility.map.FeatureTarget;
import com.g1.dcg.server.license.compatibility.map.ModuleTarget;
import com.g1.dcg.server.license.compatibility.map.StageModuleMapper;
import com.pb.spectrum.platform.server.config.core.license.LicenseKeyConverter;
import com.pb.spectrum.platform.server.config.core.license.impl.marshall.LicenseKeyConverterUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/** Does the host's part for the registrar, then asks each mapping job once. */
public class Example {
	public static void main(String[] args) throws Exception {
		// LinkedHashMap keeps insertion order, so the loop below prints standard before
		// enterprise.
		Map<String, LicenseKeyConverter> converters = new LinkedHashMap<String, LicenseKeyConverter>();
		converters.put("standard", new LicenseKeyConverter() {});
		converters.put("enterprise", new LicenseKeyConverter() {});
		LicenseKeyConverterUtil util = new LicenseKeyConverterUtil();
		LicenseConverterRegistrar registrar = new LicenseConverterRegistrar();
		// Both setters run before start, and the check below reads the same util instance that was
		// handed to the registrar.
		registrar.setConvertUtil(util);
		registrar.setConverters(converters);
		registrar.start();
		for (String typeName : converters.keySet()) {
			// getConverter gives null for a name with nothing kept under it, so this prints true
			// only for names that start registered.
			System.out.println("converter registered for " + typeName + ": " + (util.getConverter(typeName) != null));
		}

		System.out.println("CarMapper.get(Falcon): " + CarMapper.getInstance().get("Falcon"));
		// An unknown car makes getCarMetaData throw IllegalArgumentException (see
		// CarMetaDataMapperTest), so Falcon must be in the car data.
		Element car = CarMetaDataMapper.getInstance().getCarMetaData("Falcon");
		NamedNodeMap attributes = car.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			System.out.println("CarMetaDataMapper.getCarMetaData(Falcon) " + attributes.item(i));
		}
		FeatureMapper featureMapper = FeatureMapper.getInstance();
		System.out.println("FeatureMapper.get(address): " + describe(featureMapper.get("address")));
		System.out.println("FeatureMapper.getByProduct(Geocoding, address): "
			+ describe(featureMapper.getByProduct("Geocoding", "address")));
		// getByCar can give null (Heron with route and batch does, per FeatureMapperTest), so the
		// getters below depend on Falcon mapping address in interactive mode.
		FeatureTarget target = featureMapper.getByCar("Falcon", "address", "interactive");
		System.out.println("FeatureMapper.getByCar(Falcon, address, interactive): module " + target.getModule()
			+ ", feature " + target.getFeature() + ", mode " + target.getMode());
		System.out.println("StageModuleMapper.getModule(RoutePlanner): "
			+ StageModuleMapper.getInstance().getModule("RoutePlanner"));
		try {
			StageModuleMapper.getInstance().getModule("NoSuchStage");
		} catch (IllegalArgumentException e) {
			System.out.println("StageModuleMapper.getModule(NoSuchStage) rejected: " + e.getMessage());
		}
	}

	/**
	 * Any element that is not a FeatureTarget is cast to ModuleTarget, so a list holding another
	 * kind of target would throw ClassCastException.
	 */
	private static String describe(List targets) {
		StringBuilder result = new StringBuilder();
		for (Object target : targets) {
			if (target instanceof FeatureTarget) {
				FeatureTarget featureTarget = (FeatureTarget) target;
				result.append("[feature ").append(featureTarget.getModule()).append('/')
					.append(featureTarget.getFeature()).append('/').append(featureTarget.getMode()).append("] ");
			} else {
				result.append("[module ").append(((ModuleTarget) target).getModule()).append("] ");
			}
		}
		// trim drops the space after the last bracket; an empty list gives an empty string.
		return result.toString().trim();
	}
}
