package com.velrarix.ihairhelmet4.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Description:可序列化的Map
 */

public class SerializableMap extends HashMap<String,String> implements Serializable {

}
