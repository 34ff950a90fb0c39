-- Schema and seed rows of drug.db (the local drug database DrugDao reads and writes).
-- Rebuild: rm -f drug.db && sqlite3 drug.db < drug.sql
-- XI_TYPK / XI_HERBAL_MEDICINE hold the western and herbal drugs; WEST_TABLE / ZY_TABLE are the
-- pick lists with pinyin letters, filled by OpenDrugActivity from those two when empty.
PRAGMA page_size = 1024;
CREATE TABLE XI_TYPK (ypxh INTEGER, ypmc TEXT, sccj TEXT, ypgg TEXT, ypdw TEXT, updatedate TEXT);
CREATE TABLE XI_HERBAL_MEDICINE (id TEXT, drug_name TEXT, manufacturer TEXT, unit TEXT, specification TEXT, updatedate TEXT);
CREATE TABLE WEST_TABLE (letters TEXT, ypmc TEXT, sccj TEXT, ypgg TEXT, ypxh TEXT);
CREATE TABLE ZY_TABLE (letters TEXT, ypmc TEXT, sccj TEXT, ypgg TEXT, ypxh TEXT);

INSERT INTO XI_TYPK VALUES (1001, '阿莫西林胶囊', '华北制药', '0.25g*24粒', '盒', '2019-01-10 09:00:00');
INSERT INTO XI_TYPK VALUES (1002, '布洛芬缓释胶囊', '中美天津史克', '0.3g*20粒', '盒', '2019-01-11 09:00:00');
INSERT INTO XI_TYPK VALUES (1003, '头孢克肟片', '白云山制药', '0.1g*6片', '盒', '2019-01-12 09:00:00');
INSERT INTO XI_TYPK VALUES (1004, '阿莫西林胶囊', '石药集团', '0.5g*20粒', '盒', '2019-01-13 09:00:00');
INSERT INTO XI_TYPK VALUES (1005, '0.9%氯化钠注射液', '科伦药业', '250ml', '瓶', '2019-01-14 08:00:00');
INSERT INTO XI_TYPK VALUES (1006, '维生素C片', '东北制药', '0.1g*100片', '瓶', '2019-01-14 09:00:00');

INSERT INTO XI_HERBAL_MEDICINE VALUES ('2001', '当归', '同仁堂', 'g', '10g', '2019-01-10 09:00:00');
INSERT INTO XI_HERBAL_MEDICINE VALUES ('2002', '黄芪', '同仁堂', 'g', '10g', '2019-01-11 09:00:00');
INSERT INTO XI_HERBAL_MEDICINE VALUES ('2003', '甘草', '康美药业', 'g', '6g', '2019-01-12 09:00:00');
INSERT INTO XI_HERBAL_MEDICINE VALUES ('2004', '白术', '康美药业', 'g', '10g', '2019-01-13 09:00:00');
