// Stand-in for the Pgyer distribution SDK's build description (com.pgyer.pgyersdk.model); the fields the app reads.
package com.pgyer.pgyersdk.model;

/**
 * Carries an update check's result, set once by the constructor and read back through getters.
 */
public class CheckSoftModel {
    private boolean buildHaveNewVersion;
    private String downloadURL;
    private String buildVersion;
    private String buildUpdateDescription;
    private boolean needForceUpdate;

    public CheckSoftModel(boolean buildHaveNewVersion, String downloadURL, String buildVersion,
            String buildUpdateDescription, boolean needForceUpdate) {
        this.buildHaveNewVersion = buildHaveNewVersion;
        this.downloadURL = downloadURL;
        this.buildVersion = buildVersion;
        this.buildUpdateDescription = buildUpdateDescription;
        this.needForceUpdate = needForceUpdate;
    }

    public boolean isBuildHaveNewVersion() { return buildHaveNewVersion; }
    public String getDownloadURL() { return downloadURL; }
    public String getBuildVersion() { return buildVersion; }
    public String getBuildUpdateDescription() { return buildUpdateDescription; }
    public boolean isNeedForceUpdate() { return needForceUpdate; }
}
