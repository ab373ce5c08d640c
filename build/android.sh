#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class paths and links the app's resources with Debian's aapt2,
# pinning each resource that the committed R.java names to its id there. Run by Maven (generate-sources).
set -euo pipefail
T=$1 FRAMEWORK=$2
A=$T/aapt
rm -rf "$A" "$T/generated-sources/aapt"
mkdir -p "$A/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
overlays=() packages=()
unpack() { # aar, class folder
  local d=$A/aar/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$d.zip"
    overlays+=(-R "$d.zip")
  fi
  if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
}
main=$(tr ':' '\n' < "$T/aars-main.txt")
for aar in $main; do unpack "$aar" "$T/classes"; done
for aar in $(tr ':' '\n' < "$T/aars-test.txt"); do
  grep -qxF "$aar" <<< "$main" || unpack "$aar" "$T/test-classes"
done
aapt2 compile --dir src/main/res -o "$A/app.zip"
# R.java's "public static int name = 0x7f..;" under "class type" become "package:type/name = id".
R=src/main/java/com/solteto/read/richtext/reader/R.java
awk '/static final class/ {type=$5} /public static int/ {name=$4; if (type=="style") gsub("_", ".", name);
  id=$6; sub(";", "", id); print "com.solteto.read.richtext.reader:" type "/" name " = " id}' "$R" > "$A/stable-ids.txt"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" \
  -R "$A/app.zip" --stable-ids "$A/stable-ids.txt" --non-final-ids --java "$T/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$A/resources.ap_"
rm "$T/generated-sources/aapt/com/solteto/read/richtext/reader/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$A/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solteto.read.richtext.reader
PROPS
