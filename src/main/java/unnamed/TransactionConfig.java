/*
 * Holds transaction settings: a config for each transaction type, the full list of configs, a date
 * text and shared settings. Lookups by type go through the map, and getConfig throws when a type
 * has no entry. The package-private constructor takes a prepared map. The public one maps every
 * TransactionType value to a single default config.
 */
package unnamed;

import common.emv.kernel.TransactionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransactionConfig {
    private final Map<TransactionData.TransactionType, TransactionTypeConfig> configByType;
    private final List<TransactionTypeConfig> configs;
    private final String dateText;
    private final TransactionSettings settings;

    public final boolean containsType(TransactionData.TransactionType type) {
        return this.configByType.containsKey(type);
    }

    public final Map<TransactionData.TransactionType, TransactionTypeConfig> getConfigByType() {
        return this.configByType;
    }

    public final String getDatePrefix() {
        if (this.dateText == null) {
            return null;
        }
        // Returns the first 10 characters; a date text shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        String substring = this.dateText.substring(0, 10);
        return substring;
    }

    public final TransactionSettings getSettings() {
        return this.settings;
    }

    public final TransactionTypeConfig getConfig(TransactionData.TransactionType type) {
        TransactionTypeConfig config = this.configByType.get(type);
        if (config != null) {
            return config;
        }
        // A type stored with a null value is treated the same as a missing type.
        throw new IllegalArgumentException("no configuration found for selected transaction type. ");
    }

    @Deprecated
    public final TransactionTypeConfig getDefaultConfig() {
        // Throws if the map holds no entry for Purchase.
        return getConfig(TransactionData.TransactionType.Purchase);
    }

    public final List<TransactionTypeConfig> getConfigs() {
        return this.configs;
    }

    public final String getDateText() {
        return this.dateText;
    }

    TransactionConfig(String dateText, Map<TransactionData.TransactionType, TransactionTypeConfig> configByType, List<TransactionTypeConfig> configs, TransactionSettings settings) {
        this.dateText = dateText;
        // The map is stored as given, so later changes the caller makes to it show through here.
        this.configByType = configByType;
        this.configs = configs;
        this.settings = settings;
    }

    public TransactionConfig(String dateText, TransactionTypeConfig defaultConfig, List<TransactionTypeConfig> configs, TransactionSettings settings) {
        this.dateText = dateText;
        // Every enum value maps to the same object, so containsType is true for all types; if
        // defaultConfig is null, getConfig throws for every type.
        this.configByType = new HashMap();
        this.configs = configs;
        this.settings = settings;
        for (TransactionData.TransactionType type : TransactionData.TransactionType.values()) {
            this.configByType.put(type, defaultConfig);
        }
    }
}
