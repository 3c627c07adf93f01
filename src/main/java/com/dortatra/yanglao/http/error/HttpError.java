/*
 * Names an HTTP failure as an Error subclass and adds no fields or methods.
 */
package com.dortatra.yanglao.http.error;

public class HttpError extends Error {

}
