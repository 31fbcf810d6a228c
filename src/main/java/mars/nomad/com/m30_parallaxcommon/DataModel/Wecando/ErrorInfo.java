package mars.nomad.com.m30_parallaxcommon.DataModel.Wecando;

import java.io.Serializable;

/**
 * Error part of an upload answer. Nothing reads its content.
 */
public class ErrorInfo implements Serializable {
}
