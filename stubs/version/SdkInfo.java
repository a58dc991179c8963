// Stand-in for the component runtime: a library name and its value.
package version;

public class SdkInfo {
    public final String name;
    public final String value;

    public SdkInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
