package net.minecraft.world.entity.ai.attributes;

/**
 * Stand-in for Minecraft's RangedAttribute: an attribute whose value is kept between two bounds.
 */
public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public double sanitizeValue(double value) {
        return Math.min(Math.max(value, minValue), maxValue);
    }
}
