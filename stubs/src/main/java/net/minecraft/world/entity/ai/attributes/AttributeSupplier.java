// Stand-in for Minecraft's AttributeSupplier: a type's attribute base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attributes, Double> values;

    private AttributeSupplier(Map<Attributes, Double> values) {
        this.values = values;
    }

    public double getValue(Attributes attribute) {
        Double value = values.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    public static class Builder {
        private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

        public Builder add(Attributes attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            // Copies the map, so the builder stays usable after build; Minecraft's builder refuses
            // further adds once built.
            return new AttributeSupplier(new EnumMap<>(values));
        }
    }
}
