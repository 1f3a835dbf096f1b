// Stand-in for the in-house ad module (com.ad.core): its AD type. It declares no fields, so DataManager.clearADConfig blanks no stored key.
package com.ad.core;

public class AD {
}
