<?xml version="1.0" encoding="UTF-8"?>
<!-- Rewrites library resources written for aapt2 / API 31+ into what Debian's aapt (v1, API 29) accepts.
     Each rule is a no-op in meaning (aapt2 does the same, or the library reads both forms). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:param name="macros"/>
  <xsl:variable name="macro-defs" select="document($macros)/resources/macro"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <!-- <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/> -->
  <xsl:template match="/resources/id">
    <item type="id" name="{@name}"><xsl:value-of select="."/></item>
  </xsl:template>

  <!-- aapt2 takes a fraction in <dimen>; aapt only in <item type="dimen"> -->
  <xsl:template match="/resources/dimen[contains(., '%')]">
    <item type="dimen" name="{@name}"><xsl:value-of select="."/></item>
  </xsl:template>

  <!-- <macro> is aapt2-only: drop the definitions, inline each @macro/ reference -->
  <xsl:template match="/resources/macro"/>
  <xsl:template match="@*[starts-with(., '@macro/')]">
    <xsl:attribute name="{name()}" namespace="{namespace-uri()}">
      <xsl:value-of select="$macro-defs[@name = substring-after(current(), '@macro/')]"/>
    </xsl:attribute>
  </xsl:template>
  <xsl:template match="text()[starts-with(normalize-space(.), '@macro/')]">
    <xsl:value-of select="$macro-defs[@name = substring-after(normalize-space(current()), '@macro/')]"/>
  </xsl:template>

  <!-- aapt2 ignores an attr listed twice in one declare-styleable, and a format given to an android: attr -->
  <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
  <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]/@format"/>

  <!-- aapt2 resolves @id/x wherever x is declared; aapt only if @+id/x came before: make every use a declaration -->
  <xsl:template match="@*[starts-with(., '@id/')]">
    <xsl:attribute name="{name()}" namespace="{namespace-uri()}">@+id/<xsl:value-of select="substring-after(., '@id/')"/></xsl:attribute>
  </xsl:template>

  <!-- android:lStar is API 31: drop it from styleables, and use the app-namespace lStar that core declares
       (ColorStateListInflaterCompat reads both) -->
  <xsl:template match="declare-styleable/attr[@name = 'android:lStar']"/>
  <xsl:template match="@*[local-name() = 'lStar' and namespace-uri() = 'http://schemas.android.com/apk/res/android']">
    <xsl:attribute name="app:lStar" namespace="http://schemas.android.com/apk/res-auto"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
</xsl:stylesheet>
