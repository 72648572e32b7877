package net.minecraft.resources;

/**
 * Stand-in for Minecraft's ResourceLocation: a namespaced id such as {@code spellcastingmobs:druid}.
 */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Keeps any namespace and path with no check of their characters, unlike Minecraft, which
     * rejects an invalid id.
     */
    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
