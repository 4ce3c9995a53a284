// Stand-in for Forge's OBJLoader: there are no models here, so it only says which domain it was given.
package net.minecraftforge.client.model.obj;

public enum OBJLoader {
    INSTANCE;

    public void addDomain(String domain) {
        System.out.println("OBJLoader: domain " + domain + " added");
    }
}
