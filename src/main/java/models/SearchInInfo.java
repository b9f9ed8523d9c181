/*
 * Carries one person's first, last and preferred names and address, together with two switches:
 * whether the address takes part in search and whether the preferred name is in use. All values
 * come in through the constructor and there are no setters, so a changed setting needs a new
 * instance.
 */
package models;

public class SearchInInfo {
    private String firstName;

    private String lastName;

    private String preferredName;

    private String address;

    private boolean shouldIncludeAddressInSearch;

    private boolean isPreferredNameEnabled;

    /**
     * Arguments are positional and the two booleans sit next to each other, so swapping them still
     * compiles.
     */
    public SearchInInfo(String firstName, String lastName, String preferredName, String address,
                        boolean shouldIncludeAddressInSearch, boolean isPreferredNameEnabled ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.preferredName = preferredName;
        this.address = address;
        this.shouldIncludeAddressInSearch = shouldIncludeAddressInSearch;
        this.isPreferredNameEnabled = isPreferredNameEnabled;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isShouldIncludeAddressInSearch() {
        return shouldIncludeAddressInSearch;
    }

    public boolean isPreferredNameEnabled() {
        return isPreferredNameEnabled;
    }
}
