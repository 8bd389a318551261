/*
 * Wraps a single private info string; no accessors are declared here.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import java.io.Serializable;

public class InfoPojo implements Serializable {

    private String info;
}
