/*
 * Groups the settings from one config reply: base, update, register, payment, support and website
 * URLs, update version and text, a token, node selection, banner strings, and a closing message
 * with its integer code.
 */
package com.github.kr328.clash.network

data class ConfigResponse(
    val baseURL: String,
    val baseDYURL: String,
    val selectNodes: String,
    val updateVersion: String,
    val updateURL: String,
    val updateContent: String,
    val mainregisterURL: String,
    val paymentURL: String,
    val telegramurl: String,
    val kefuurl: String,
    val websiteURL: String,
    val crisptoken: String,
    val banners: List<String>,
    val message: String,
    val code: Int
)
